// Stand-in for the top-level `title`/`message` that the app imports from material-dialogs 3.3.0, which has them only as members (calls bind to the members).
package com.afollestad.materialdialogs

@Suppress("EXTENSION_SHADOWED_BY_MEMBER") fun MaterialDialog.title(): MaterialDialog = this
@Suppress("EXTENSION_SHADOWED_BY_MEMBER") fun MaterialDialog.message(): MaterialDialog = this
