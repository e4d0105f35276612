/*
 * Has no fields, so only its type distinguishes it as an event.
 */
package com.branemex.heyi.event;

public class LoginEvent
{
}
