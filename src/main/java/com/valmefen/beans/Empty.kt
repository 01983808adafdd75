/*
 * Singleton with no members, usable as a placeholder value or type argument.
 */
package com.valmefen.beans

object Empty
