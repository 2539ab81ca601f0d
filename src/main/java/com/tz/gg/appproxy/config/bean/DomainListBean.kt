package com.tz.gg.appproxy.config.bean

/** The online config's domain list: whether the app uses it. */
class DomainListBean {
    var isEnabled: Boolean = false
}
