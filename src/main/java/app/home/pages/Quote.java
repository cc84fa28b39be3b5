/*
 * An immutable pair; QuotesLayoutHolder joins text, " - " and author when the quote is shared or
 * copied.
 */
package app.home.pages;

/** One quote of the quote page and its author. */
public final class Quote {
    public final String text;
    public final String author;

    public Quote(String text, String author) {
        this.text = text;
        this.author = author;
    }
}
