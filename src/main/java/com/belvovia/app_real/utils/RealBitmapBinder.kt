package com.belvovia.app_real.utils

import android.graphics.Bitmap
import android.os.Binder

/** Carries a bitmap between screens of this process by reference. */
class RealBitmapBinder(val bitmap: Bitmap) : Binder()
