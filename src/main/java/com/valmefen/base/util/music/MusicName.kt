package com.valmefen.base.util.music

/**
 * The sounds copied into filesDir/music; each value is the file's name there, with its leading
 * "/" so that "music${value}" and File(musicDir, value) name the same file.
 */
enum class MusicName(val value: String) {
    /**
     * Renaming a value leaves copies made under the old name unused.
     */
    SPORT_START("/sprot_start.wav"),
    SPORT_END("/sport_end.wav")
}
