package com.microsoft.clarity.i8

import androidx.fragment.app.Fragment

/**
 * A step of the login flow that LoginActivity checks for when Back is pressed (it hides the
 * keyboard while this step shows). Nothing in the app opens it yet.
 */
class u1 : Fragment()
