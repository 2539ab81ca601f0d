package androidx.appcompat.widget.loading

/** The loading dialog, as imported from this package: baselib's. */
typealias LoadingDialog = com.vellafen.baselib.view.loading.LoadingDialog
