/*
 * A concrete ArrayList of Article whose generic superclass records the element type where
 * reflection can read it. Every override here only calls the ArrayList version, so it behaves as a
 * plain list.
 */
package com.valmefen.beans.response

import com.valmefen.beans.response.article.Article

/**
 *
 * 功能描述：文章列表
 *
 */
class ArticleList : ArrayList<Article>() {
    override val size: Int
        get() = super.size

    override fun remove(element: Article): Boolean {
        return super.remove(element)
    }

    override fun contains(element: Article): Boolean {
        return super.contains(element)
    }

    /**
     * Returns -1 when no element equals the argument.
     */
    override fun indexOf(element: Article): Int {
        return super.indexOf(element)
    }

    override fun removeAt(index: Int): Article {
        return super.removeAt(index)
    }

    override fun lastIndexOf(element: Article): Int {
        return super.lastIndexOf(element)
    }
}
