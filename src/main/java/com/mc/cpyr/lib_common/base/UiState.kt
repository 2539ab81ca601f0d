package com.mc.cpyr.lib_common.base

/** What a page's view model tells its page about loading (BaseViewModel.uiStates). */
open class UiState

class LoadingState : UiState()

class ErrorState(val message: String? = null) : UiState()

class EmptyState : UiState()

class LoadedState : UiState()

class RefreshState : UiState()
