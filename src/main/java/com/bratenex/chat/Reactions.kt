/*
 * Maps each reaction to a fixed string through getEmoticon, and ChatViewModel.setReaction stores
 * that string on a message, or stores null when no reaction is given.
 */
package com.bratenex.chat

enum class Reactions{
    SAD,
    LOVE,
    LAUGH,
    THUMBS_UP,
    THUMBS_DOWN,
    ANGRY,
    AMAZED,
}
fun Reactions.getEmoticon():String{

    // Literal escape sequences, not the emoji characters themselves
    return when(this){
        Reactions.SAD -> "\\uD83D\\uDE25"
        Reactions.LOVE -> "\\uD83D\\uDE0D"
        Reactions.LAUGH -> "\\uD83D\\uDE02"
        Reactions.THUMBS_UP -> "\\uD83D\\uDC4D"
        Reactions.THUMBS_DOWN -> "\\uD83D\\uDC4E"
        Reactions.ANGRY -> "\\uD83D\\uDE20"
        Reactions.AMAZED -> "\\uD83D\\uDE32"
    }
}
