/*
 * Wraps a Context and declares no other members.
 */
package com.valmefen.base.meadia

import android.content.Context

class MusicPlayer (
    val context: Context
)
