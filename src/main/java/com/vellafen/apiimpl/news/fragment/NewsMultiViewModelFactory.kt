/*
 * Lets ViewModelProvider build NewsMultiViewModel with a new NewsRepository and rejects any other
 * requested class.
 */
package com.vellafen.apiimpl.news.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.strings.StringDecoderA
import com.vellafen.apiimpl.news.repository.NewsRepository

class NewsMultiViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes when a supertype such as ViewModel is requested, and the
        // cast to T holds for it.
        if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            return NewsMultiViewModel(NewsRepository()) as T
        }
        throw IllegalArgumentException(
            StringDecoderA.decode(byteArrayOf(), 139)
        )
    }

}
