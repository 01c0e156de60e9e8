/*
 * Draws a pager header: a 120dp row holding optional back and next arrow images, with a white page
 * counter drawn on top of it at the bottom center. Arrow taps are passed to the two callbacks, and
 * the caller supplies the page numbers and arrow visibility.
 */
package com.weldato.consult.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldato.consult.R

@Composable
fun Header(
    currentPage: Int,
    pageCount: Int,
    showPrevArrow: Boolean,
    showNextArrow: Boolean,
    onBackClicked: () -> Unit,
    onNextClicked: () -> Unit
) {
    val prevPainter = painterResource(R.drawable.ic_rms_left_arrow);
    val nextPainter = painterResource(R.drawable.ic_rms_right_arrow);

    Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
        // When the back arrow is hidden, End keeps the lone next arrow at the right edge;
        // SpaceBetween with a single child would push it to the start.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(120.dp),
            horizontalArrangement = if(showPrevArrow) Arrangement.SpaceBetween else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if(showPrevArrow) {
                // The arrows have no content description, and only the image bounds respond to
                // taps.
                Image(painter = prevPainter, contentDescription = null, modifier = Modifier.clickable(onClick = onBackClicked))
            }
            if(showNextArrow) {
                Image(painter = nextPainter, contentDescription = null, modifier = Modifier.clickable(onClick = onNextClicked))
            }
        }
        Column() {
            // currentPage is zero-based, so currentPage 0 with pageCount 5 shows "1/5".
            Text(text = "${currentPage + 1}/${pageCount}", color = Color.White)
            // Because the Box aligns its children to the bottom, this spacer raises the counter
            // 16dp above the bottom edge.
            Spacer(modifier = Modifier.height(16.dp));
        }
    }
}
