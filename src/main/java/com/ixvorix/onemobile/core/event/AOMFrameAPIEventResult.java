/*
 * Reply to an AOMFrameAPIEvent. It reuses the request's name and callbackContext so the receiver
 * can match the two, and it reports a success flag plus a string result. AOMBaseActivity posts one
 * as a sticky event, with success true and an empty string, after setting a title.
 */
package com.ixvorix.onemobile.core.event;

public class AOMFrameAPIEventResult extends AOMEvent
{
	private Object callbackContext;
	private String stringResult;
    private boolean wasSuccessful;

	public AOMFrameAPIEventResult(String name, Object callbackContext, boolean wasSuccessful, String stringResult)
	{
		super(name);
		this.callbackContext = callbackContext;
        this.wasSuccessful = wasSuccessful;
		this.stringResult = stringResult;
	}

	public Object getCallbackContext()
	{
		return callbackContext;
	}
	public String getStringResult()
	{
		return stringResult;
	}

	public void setCallbackContext(Object callbackContext)
	{
		this.callbackContext = callbackContext;
	}
	public void setStringResult(String stringResult)
	{
		this.stringResult = stringResult;
	}
    public void setSuccess(boolean wasSuccessful) { this.wasSuccessful = wasSuccessful; }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }
}
