package inet.common.remoteifce.stub;

import inet.common.remoteifce.ServerInfo;
import inet.eservice.reflect.SessionInfo;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * STAND-IN for an i.Net application server, as the admin program's "Serwery" panel (ServersPanel) sees it:
 * the remote object inet.common.remoteifce.ServerInfo bound as "inet:server-info" in an RMI registry.
 * The real server serves i.Net clients; this one holds a session per login name given after the port (ids 1, 2, ...,
 * logged in when the stand-in starts), lists them and ends them one by one; the server's "Zakończ" ends it.
 * Start: java -cp target/AdminApp.jar inet.common.remoteifce.stub.ServerInfoStub [port, default 1099 [login ...]]
 */
public class ServerInfoStub extends UnicastRemoteObject implements ServerInfo {

	private static final long serialVersionUID = 1L;

	private final Registry registry;

	private final List<SessionInfo> sessions = new ArrayList<SessionInfo>();

	public ServerInfoStub(Registry registry, String... logins) throws RemoteException {
		this.registry = registry;
		Date now = new Date();
		for (int i = 0; i < logins.length; i++)
			sessions.add(new SessionInfo(i + 1, logins[i], now));
	}

	public String getVersionInfo() throws RemoteException {
		return "i.Net server stand-in 1.0";
	}

	public synchronized int getSessionsCount() throws RemoteException {
		return sessions.size();
	}

	public synchronized SessionInfo getSessionInfo(int index) throws RemoteException {
		return sessions.get(index);
	}

	public void kill() throws RemoteException {
		try {
			registry.unbind("inet:server-info");
			UnicastRemoteObject.unexportObject(this, true);
			UnicastRemoteObject.unexportObject(registry, true);
		} catch (Exception e) {
			throw new RemoteException("Nie można zakończyć serwera", e);
		}
		System.out.println("Serwer zakończony");
	}

	public synchronized void killSession(int sessionId) throws RemoteException {
		for (int i = 0; i < sessions.size(); i++) {
			if (sessions.get(i).getId() == sessionId) {
				System.out.println("Sesja " + sessionId + " (" + sessions.remove(i).getLoginName() + ") zakończona");
				return;
			}
		}
		throw new RemoteException("Brak sesji " + sessionId);
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
		Registry registry = LocateRegistry.createRegistry(port);
		String[] logins = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[0];
		registry.rebind("inet:server-info", new ServerInfoStub(registry, logins));
		System.out.println("rmi://127.0.0.1:" + port + "/inet:server-info");
	}
}
