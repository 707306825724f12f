/*
 * Carries a named request over the event bus. The name is compared against the string constants
 * below to pick the operation, and stringData holds that operation's argument. callbackContext is
 * an opaque token that a handler copies into the matching AOMFrameAPIEventResult, so the reply can
 * be paired with its request. AOMBaseActivity, for example, acts on SET_TITLE by using stringData
 * as the action bar title.
 */
package com.ixvorix.onemobile.core.event;

public class AOMFrameAPIEvent extends AOMEvent
{
	public static final String DECRYPT_FILE                 = "decryptFile";
	public static final String DOWNLOAD_FILE                = "downloadFile";
	public static final String ENCRYPT_FILE                 = "encryptFile";
	public static final String GET_DATA_PATH                = "getDataPath";
    public static final String GET_GLOBAL_PREFERENCE        = "getGlobalPreference";
	public static final String GET_PREFERENCE               = "getPreference";
	public static final String GET_VERSION                  = "getVersion";
    public static final String IS_PASS_VALID                = "isPassValid";
    public static final String RESET_SECRET                 = "resetSecret";
    public static final String SET_GLOBAL_PREFERENCE        = "setGlobalPreference";
	public static final String SET_PREFERENCE               = "setPreference";
	public static final String SHOW_BAR                     = "showBar";
	public static final String HIDE_BAR                     = "hideBar";
	public static final String ADD_MENU_ITEMS               = "addMenuItems";
	public static final String CLEAR_MENU_ITEMS             = "clearMenuItems";
	public static final String ENABLE_SIDEBAR_MENU          = "enableSidebar";
	public static final String DISABLE_SIDEBAR_MENU         = "disableSidebar";
	public static final String ENABLE_UP_ICON               = "enableUpIcon";
	public static final String DISABLE_UP_ICON              = "disableUpIcon";
    /**
     * In AOMBaseActivity this name makes the event's stringData become the action bar title.
     */
    public static final String SET_TITLE                    = "setTitle";
    public static final String SET_CONTEXT_MENU             = "setContextMenu";
    public static final String SET_ACTION_ITEMS             = "setActionItems";

    /**
     * Not set by the constructor, so it stays false until setBooleanData is called.
     */
    private boolean booleanData;
	/**
	 * Typed as Object and never inspected here, so any caller token passes through unchanged.
	 */
	private Object callbackContext;
	private String stringData;
	
	/**
	 * booleanData is left at its default of false; use setBooleanData when an operation needs it.
	 */
	public AOMFrameAPIEvent(String name, Object callbackContext, String stringData)
	{
		super(name);
		this.callbackContext = callbackContext;
		this.stringData = stringData;
	}
    public boolean getBooleanData()
    {
        return booleanData;
    }
    public Object getCallbackContext()
	{
		return callbackContext;
	}
	public String getStringData()
	{
		return stringData;
	}

    public void setBooleanData(boolean booleanData)
    {
        this.booleanData = booleanData;
    }
    public void setCallbackContext(Object callbackContext)
	{
		this.callbackContext = callbackContext;
	}
	public void setStringData(String stringData)
	{
		this.stringData = stringData;
	}
}
