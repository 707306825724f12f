package com.ixvorix.onemobile.core.event;

/**
 * Base of the events posted on the EventBus: each carries the name it was made with.
 */
public class AOMEvent
{
	private String name;

	public AOMEvent(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
