package unnamed;

/**
 * Where the help screen goes next (HelpActivity): HELP opens a list of topics (HelpFragment),
 * ERROR the text of one problem (ErrorFragment), FINISH closes the screen. HelpActivity picks the
 * fragment by ordinal, so the order stays.
 */
public enum HelpNavigation {
    HELP,
    ERROR,
    FINISH
}
