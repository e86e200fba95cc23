/*
 * Carries the id, login name and login time of one server session over RMI. The constructor sets
 * all three fields, and the getters only read them.
 */
package inet.eservice.reflect;

import java.io.Serializable;
import java.util.Date;

/**
 * Opis sesji użytkownika serwera aplikacji i.Net, przesyłany przez RMI.
 */
public class SessionInfo implements Serializable
{
	private static final long serialVersionUID = -5474011866302213093L;

	private int id;
	private String loginName;
	private Date loginTime;

	public SessionInfo(int id, String loginName, Date loginTime)
	{
		this.id = id;
		this.loginName = loginName;
		this.loginTime = loginTime;
	}

	public int getId()
	{
		return id;
	}

	public String getLoginName()
	{
		return loginName;
	}

	public Date getLoginTime()
	{
		return loginTime;
	}
}
