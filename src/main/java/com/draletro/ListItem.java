/*
 * Holds one product row. The boxed price, totalPrice and amount default to 0.0 and crossed
 * defaults to false.
 */
package com.draletro;

public class ListItem
{
	public long itemId;
	public String name;
	public String category;
	public long listId;
	public Double price = 0.0;
	public Double totalPrice = 0.0;
	public Double amount = 0.0;
	public Boolean crossed = false;
	public boolean selected = false;
    public Long timestamp;
    public String unit;
}
