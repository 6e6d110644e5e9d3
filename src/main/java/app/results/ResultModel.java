/*
 * Holds one classification result as three plain mutable fields, which callers fill in and later
 * read to show the result.
 */
package app.results;

/**
 * One body mass classification: the heading index into categoryNames, the class ("1" to "4" for children, a
 * label for adults) and the background colour resource of the result.
 */
public class ResultModel {

    public int categoryIndex;
    public String result;
    public int colorRes;
}
