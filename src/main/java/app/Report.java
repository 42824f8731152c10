/*
 * Mutable holder for an amount and its summed nutrient values, each starting at 0.
 */
package app;

/**
* Bestandteil des Internen Datenmodells.
* 
*/
public class Report
{
	public float amount    = 0;
    public float energie   = 0;
    public float eiweiss   = 0;
    public float fett      = 0;
    public float kohle     = 0;
    public float ballast;
}
