/*
 * Holds integer num and time; SportSetTargetRequest carries it as optional info.
 */
package com.valmefen.beans.request

data class SportSetTargetInfo(val num: Int, val time: Int)
