package unnamed;

/** What went wrong with a created order (CreatedOrdersBaseInteractorImpl's errors). */
public enum CreatedOrdersError implements IError {
    ORDER_CREATION_ERROR,
    CANCEL_ORDER_ERROR
}
