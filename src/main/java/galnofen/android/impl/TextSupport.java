package galnofen.android.impl;

/**
 * Something that carries a text.
 */
public interface TextSupport {

    String getText();

    /**
     * The default stands in when there is no text to give.
     */
    String getText(String defaultString);
}
