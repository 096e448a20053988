package app.view;

/**
 * A placeholder shown in place of content while it loads; hide() puts the content back.
 */
public interface Hideable {

    void hide();
}
