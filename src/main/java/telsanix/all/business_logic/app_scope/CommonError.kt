package telsanix.all.business_logic.app_scope

/** The error a screen shows (IError), under the name the payment sheet imports it by. */
typealias CommonError = unnamed.IError
