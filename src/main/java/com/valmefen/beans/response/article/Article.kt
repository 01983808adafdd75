/*
 * Holds one article's fields as immutable values; as a data class it gets value equality and
 * copy().
 */
package com.valmefen.beans.response.article

/**
 * Unlike UserInfo, this class does not implement Serializable.
 */
data class Article(
        val click: Int,
        val content: String,
        val create_time: String,
        val delete_time: String,
        val id: Int,
        val image: String,
        val name: String,
        val sort: Int,
        val status: Int,
        val title: String,
        val type: Int
)
