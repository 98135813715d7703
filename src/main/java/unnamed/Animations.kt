package unnamed

/** The main thread's queue (UiHandlerHolder), under the name the order's creation posts to it by. */
typealias Animations = UiHandlerHolder
