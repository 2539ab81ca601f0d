/*
 * Empty view model that NewsListFragment obtains at activity scope.
 */
package com.vellafen.apiimpl.news.ui2

import com.vellafen.api.base.BaseViewModel

class NewsViewModel : BaseViewModel() {


}
