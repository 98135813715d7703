package unnamed;

/**
 * The authorized subcomponent's module: it holds nothing, its factories only check it is there.
 * The factories name it Module, AppModule, ChatModule or SearchAddressModule.
 */
public final class AuthorizedModule implements Module, AppModule, ChatModule, SearchAddressModule {
}
