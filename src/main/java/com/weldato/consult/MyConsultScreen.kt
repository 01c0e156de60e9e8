/*
 * Shows the user's consultations as a horizontal pager, one page per item of the view model's
 * uiState data, with a fixed-height background banner. A LaunchedEffect keyed on uiState jumps the
 * pager to a requested index and then calls refreshScrollIndex. While loading, a spinner is shown;
 * an empty list shows a message. The Header's callbacks animate to neighbouring pages through a
 * coroutine scope remembered with the composition.
 */
package com.weldato.consult

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.weldato.consult.components.Consult
import com.weldato.consult.components.Header
import com.weldato.consult.viewmodels.MyConsultViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MyConsultScreen(viewModel: MyConsultViewModel) {


    val uiState = viewModel.uiState.value

    val coroutineScope = rememberCoroutineScope()
    // The pager state is created even while loading or empty, so it survives those phases and
    // keeps its page when data later arrives.
    val state = rememberPagerState()


    // The effect restarts whenever a different uiState value arrives. A scrollToIndex of -1 or
    // less means no jump is pending; for example, 2 jumps straight to the third page without
    // animation.
    LaunchedEffect(uiState) {
       if( uiState.scrollToIndex > -1) {
           state.scrollToPage(uiState.scrollToIndex)
           // Runs only after the suspending scrollToPage returns, so the view model is called once
           // the jump has finished.
           viewModel.refreshScrollIndex()
       }
    }

    // The banner sits outside the branches below, so it is composed in every state, not just when
    // data is shown.
    Box(contentAlignment = Alignment.TopCenter) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth()
                .height(120.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically

        ) {

            Image(
                painter = painterResource(id = R.drawable.background_hair_health),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillHeight
            )


        }
    }

    // Only a true value shows the spinner; any other value falls through to the data checks.
    if (uiState.loading == true) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Loading ...",
                textAlign = TextAlign.Center
            )
        }
    } else if (uiState.data.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "No consultations yet",
                textAlign = TextAlign.Center
            )
        }
    } else {
        Box(contentAlignment = Alignment.TopStart) {
            // Page indices map one-to-one onto uiState.data, so page n renders data[n].
            HorizontalPager(
                count = uiState.data.size,
                modifier = Modifier
                    .fillMaxSize(),
                state = state,
                verticalAlignment = Alignment.Top,

                ) { currentPage ->
                Consult(uiState.data[currentPage])
            }
            // Follows targetPage, so the page number and button states change as soon as a swipe
            // or animation heads for a new page. With one page both buttons are disabled.
            Header(
                state.targetPage,
                state.pageCount,
                state.targetPage > 0,
                state.targetPage < state.pageCount - 1,
                {
                    // Steps from currentPage rather than the targetPage shown in the header, so a
                    // tap during an animation is measured from the page the pager currently
                    // reports.
                    coroutineScope.launch {
                        state.animateScrollToPage(state.currentPage - 1)
                    }
                },
                {
                    coroutineScope.launch {
                        state.animateScrollToPage(state.currentPage + 1)
                    }
                }
            )
        }
    }
}
