package androidx.appcompat.widget.loading

/** The loading dialog under the name api's LoadingFragment imports: baselib's one. */
typealias LoadingDialog = com.vellafen.baselib.view.loading.LoadingDialog
