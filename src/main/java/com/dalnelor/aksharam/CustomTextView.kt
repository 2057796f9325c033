package com.dalnelor.aksharam

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/** The text view of a word's Malayalam meanings in template_meaning. */
class CustomTextView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs)
