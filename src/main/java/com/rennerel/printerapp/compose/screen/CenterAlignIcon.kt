package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.rennerel.printerapp.R
import com.rennerel.printerapp.ui.theme.themeColor

/**
 * Icon representing the center-fit button/tool (image asset R.drawable.fit_ic).
 */
@Composable
private fun CenterAlignIcon(
	animateAlignButton: State<Dp>
) =
	Icon(
		painter = painterResource(R.drawable.fit_ic),
		contentDescription = "center align",
		modifier = Modifier.size(animateAlignButton.value),
		tint = themeColor
	)
