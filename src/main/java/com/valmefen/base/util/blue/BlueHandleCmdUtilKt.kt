package com.valmefen.base.util.blue

const val TAG = "BlueHandleCmdUtil"
/**
 * Message id used only to schedule and dedupe the heartbeat.
 */
const val HANDLE_MSG_HEART_CODE = 15094
/**
 * Sets both the heartbeat period and the silence limit, in milliseconds.
 */
const val HANDLE_MSG_HEART_TIME = 1000L
