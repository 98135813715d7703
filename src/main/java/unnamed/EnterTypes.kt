package unnamed

/** The start check's result as EnterViewModel reads it: approved, or the state it was refused in. */
typealias InitializationApproveResult = ConnectionStatus

/** An error of the other-firm login (AuthorizationApi.checkUser) that EnterViewModel shows. */
typealias AuthorizationErrorState = IError
