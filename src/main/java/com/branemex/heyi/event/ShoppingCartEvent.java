/*
 * Holds one boolean flag, set at construction and changeable later through setGet.
 */
package com.branemex.heyi.event;

public class ShoppingCartEvent
{
    private boolean isGet;

    public ShoppingCartEvent(boolean isGet)
    {
        this.isGet = isGet;
    }

    public boolean isGet()
    {
        return isGet;
    }

    public void setGet(boolean get)
    {
        isGet = get;
    }
}
