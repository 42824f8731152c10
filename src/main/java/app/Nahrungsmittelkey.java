/*
 * Fixed set of food keys; Mahlzeit keeps one in its nahrungsmittel field.
 */
package app;

public enum Nahrungsmittelkey
{
    gluten, kichererbsen, magermilch, naturtofualdi, naturtofualnatura, salatgurken, sauregurken, tellerlinsen, vollmilch, weizenauszugsmehl, weizenvollkornmehl;

}
