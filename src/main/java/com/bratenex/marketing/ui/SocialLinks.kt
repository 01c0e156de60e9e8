/*
 * Shows a form for five social handles and opens each one's profile page in a browser. The
 * Fragment hosts a ComposeView whose content is SocialLinksScreen, and the host activity must
 * implement StylistMainInterface. Each handle field is bound to SocialLinksViewModel: the field
 * displays state and sends every edit to the matching change method. Continue hands a
 * pop-back-stack lambda to viewModel.save. MyTextField is a compact outlined text field shared by
 * all five rows.
 */
package com.bratenex.marketing.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.accompanist.themeadapter.material.MdcTheme
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.marketing.R
import com.bratenex.marketing.viewmodel.SocialLinksViewModel
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Social Links Fragment using Jetpack Compose
 *
 * Displays social media links and pops the back stack when navigating back
 */
class SocialLinks : Fragment() {

    /**
     * Lazily created on first access and scoped to this fragment, so the same instance survives
     * configuration changes and every recomposition of the screen.
     */
    private val viewModel: SocialLinksViewModel by viewModels()
    /**
     * Assigned in onAttach. onResume relies on it, and onResume always runs after attach, so the
     * lateinit is set before use.
     */
    protected lateinit var fragmentCallback: StylistMainInterface

    companion object {
        /**
         * JvmStatic lets Java callers write SocialLinks.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): SocialLinks = SocialLinks()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The fragment's context is its host activity, so the cast succeeds only when that
            // activity implements StylistMainInterface.
            fragmentCallback = requireContext() as StylistMainInterface
        } catch (e: ClassCastException) {
            // Replaces the bare cast failure with a message that names the offending activity.
            throw ClassCastException("$activity must implement StylistMainInterface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView replaces an XML layout; the whole UI of this fragment is the Compose tree
        // set below.
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle rather than to window detach. The
            // composition is then released when the view is destroyed, for example when the
            // fragment goes onto the back stack, and rebuilt in the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // MdcTheme loads the host's Material theme into MaterialTheme, so the typography
                // and shapes used in the screen and MyTextField follow the app theme.
                MdcTheme {
                    // goBack pops this fragment off the parent manager's back stack. It is only
                    // passed down here and runs when save invokes it.
                    SocialLinksScreen(
                        viewModel = viewModel,
                        goBack = {
                            // Navigate back - just pop the back stack
                            parentFragmentManager.popBackStack()
                        }
                    )
                }
            }
        }
    }

    /**
     * Called when the Fragment becomes active or is resumed
     */
    override fun onResume() {
        super.onResume()
        // Set on every resume, not once, so the title and back button come back after another
        // screen has changed the shared toolbar.
        fragmentCallback.setToolbarTitle(R.string.social_links)
        fragmentCallback.setBackButton()
    }

}

/**
 * Lays out a title, a hint and five rows. Each row has a brand icon, a handle field and a link
 * button, followed by a full-width Continue button. The rows differ only in icon, state property,
 * change method, leading symbol and URL prefix.
 */
@Composable
fun SocialLinksScreen(viewModel: SocialLinksViewModel, goBack: () -> Unit) {
    // Captured during composition because the click lambdas below are not composable and cannot
    // read LocalContext themselves.
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.setupYourSocialChannels), style = MaterialTheme.typography.h6)
        Text(stringResource(R.string.typeInYourSocialURLs))
        
        // The icon keeps its fixed 48dp, and weight(1f) gives the text field all remaining width
        // in the row.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(R.drawable.icons8_facebook), null, Modifier.size(48.dp), tint = Color.Unspecified
            )
            // The field is controlled. It shows whatever viewModel.state.value.facebook holds, and
            // a typed character appears only once onFacebookChanged updates that state.
            MyTextField(
                viewModel.state.value.facebook,
                { viewModel.onFacebookChanged(it) },
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                leadingIcon = { Text("@") },
                trailingIcon = {
                    IconButton({
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://facebook.com/${viewModel.state.value.facebook}")
                            )
                        )
                    }) {
                        // The empty content description leaves this button with no spoken label.
                        Image(painterResource(R.drawable.icons8_link), "")
                    }
                }
            )
        }
        
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(R.drawable.icons8_instagram), null, Modifier.size(48.dp), tint = Color.Unspecified
            )
            MyTextField(
                viewModel.state.value.instagram,
                { viewModel.onInstagramChanged(it) },
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                leadingIcon = { Text("@") },
                trailingIcon = {
                    IconButton({
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://instagram.com/${viewModel.state.value.instagram}")
                            )
                        )
                    }) {
                        Image(painterResource(R.drawable.icons8_link), "")
                    }
                }
            )
        }
        
        // Yelp shows "-" instead of "@" as its leading mark. The handle is again appended directly
        // after the domain.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(R.drawable.icons8_yelp), null, Modifier.size(48.dp), tint = Color.Unspecified
            )
            MyTextField(
                viewModel.state.value.yelp,
                { viewModel.onYelpChanged(it) },
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                leadingIcon = { Text("-") },
                trailingIcon = {
                    IconButton({
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://yelp.com/${viewModel.state.value.yelp}")
                            )
                        )
                    }) {
                        Image(painterResource(R.drawable.icons8_link), "")
                    }
                }
            )
        }
        
        // Same pattern as the Facebook row, with twitter.com as the prefix.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(R.drawable.icons8_twitter), null, Modifier.size(48.dp), tint = Color.Unspecified
            )
            MyTextField(
                viewModel.state.value.twitter,
                { viewModel.onTwitterChanged(it) },
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                leadingIcon = { Text("@") },
                trailingIcon = {
                    IconButton({
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://twitter.com/${viewModel.state.value.twitter}")
                            )
                        )
                    }) {
                        Image(painterResource(R.drawable.icons8_link), "")
                    }
                }
            )
        }
        
        // TikTok profile paths start with "@", so unlike the other rows the URL adds it before the
        // handle.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(R.drawable.icons8_tik_tok), null, Modifier.size(48.dp), tint = Color.Unspecified
            )
            MyTextField(
                viewModel.state.value.tiktok,
                { viewModel.onTikTokChanged(it) },
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                leadingIcon = { Text("@") },
                trailingIcon = {
                    IconButton({
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://tiktok.com/@${viewModel.state.value.tiktok}")
                            )
                        )
                    }) {
                        Image(painterResource(R.drawable.icons8_link), "")
                    }
                }
            )
        }
        
        // Continue does not navigate itself. It passes goBack to save, so leaving the screen
        // depends on save calling it.
        Button({ viewModel.save(goBack) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.continueLabel))
        }
    }
}

/**
 * Builds an outlined field from BasicTextField plus OutlinedTextFieldDecorationBox. It uses 1dp
 * borders in both focus states, never shows an error state and has no start padding. Its colors
 * default to a white background with gray borders.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = Color.White,
        focusedBorderColor = Color.Gray,
        unfocusedBorderColor = Color.LightGray,
        focusedLabelColor = Color.DarkGray,
        unfocusedLabelColor = Color.DarkGray,
        errorLabelColor = Color.DarkGray),
    minLines: Int = 1,
) {
    // One remembered source is shared by the text field, the decoration box and the border. All
    // three then react to the same focus and press state, and the source survives recomposition.
    val source = remember { MutableInteractionSource() }

    // The Box has a single child, so BottomEnd matters only if the field ends up smaller than the
    // Box.
    Box(contentAlignment = Alignment.BottomEnd) {
        // The arguments are positional up to maxLines and must follow BasicTextField's parameter
        // order. While singleLine is true, BasicTextField forces one line and the value of 8 has
        // no effect.
        BasicTextField(value,
            onValueChange,
            modifier,
            enabled,
            readOnly,
            textStyle,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines = 8,
            minLines,
            visualTransformation,
            interactionSource = source,
            decorationBox = { innerTextField ->
                // places leading icon, text field with label and placeholder, trailing icon
                TextFieldDefaults.OutlinedTextFieldDecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = source,
                    isError = false,
                    label = label,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    colors = colors,
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                        start = 0.dp
                    ),
                    border = {
                        TextFieldDefaults.BorderBox(
                            enabled, false, interactionSource = source, colors = colors, shape = shape, focusedBorderThickness = 1.dp, unfocusedBorderThickness = 1.dp
                        )
                    }
                )
            }
        )
        
    }
}
