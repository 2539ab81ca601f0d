/*
 * Builds NewsSingleViewModel with a new NewsRepository for any requested class it can be assigned
 * to, ViewModel itself included, and throws IllegalArgumentException for every other class.
 */
package com.vellafen.apiimpl.news.multi.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vellafen.apiimpl.news.repository.NewsRepository

class NewsSingleViewModelFactory : ViewModelProvider.Factory {
    
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            return NewsSingleViewModel(NewsRepository()) as T
        }
        
        throw IllegalArgumentException(e.b.a.a.a.a.a(byteArrayOf(), 67))
    }
}
