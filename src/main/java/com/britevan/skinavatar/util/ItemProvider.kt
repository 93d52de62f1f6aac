/*
 * Subclass of FileProvider with no added behaviour.
 */
package com.britevan.skinavatar.util

import android.support.v4.content.FileProvider

class ItemProvider : FileProvider()
