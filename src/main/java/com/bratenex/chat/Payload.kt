/*
 * Declares Payload as an empty class with no members.
 */
package com.bratenex.chat

class Payload
