package inet.common.remoteifce.stub;

import inet.common.remoteifce.ServerInfo;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * STAND-IN for an i.Net application server, as the admin program's "Serwery" panel (ServersPanel) sees it:
 * the remote object inet.common.remoteifce.ServerInfo bound as "inet:server-info" in an RMI registry.
 * The real server serves i.Net clients; this one has none, so it reports no sessions. "Zakończ" ends it.
 * Start: java -cp target/AdminApp.jar inet.common.remoteifce.stub.ServerInfoStub [port, default 1099]
 */
public class ServerInfoStub extends UnicastRemoteObject implements ServerInfo {

	private static final long serialVersionUID = 1L;

	private final Registry registry;

	public ServerInfoStub(Registry registry) throws RemoteException {
		this.registry = registry;
	}

	public String getVersionInfo() throws RemoteException {
		return "i.Net server stand-in 1.0";
	}

	public int getSessionsCount() throws RemoteException {
		return 0;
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

	public void killSession(int sessionId) throws RemoteException {
		throw new RemoteException("Brak sesji " + sessionId);
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
		Registry registry = LocateRegistry.createRegistry(port);
		registry.rebind("inet:server-info", new ServerInfoStub(registry));
		System.out.println("rmi://127.0.0.1:" + port + "/inet:server-info");
	}
}
