/*
 * Remote RMI contract for querying a server: its version text, the session count and per-index
 * session details, plus ending one session by id or the whole server.
 */
package inet.common.remoteifce;

import inet.eservice.reflect.SessionInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ServerInfo extends Remote {

    public String getVersionInfo() throws RemoteException;
    
    public int getSessionsCount() throws RemoteException;
    
    /**
     * Index is a position meant to run from zero below getSessionsCount(), which is not the
     * session id that killSession takes.
     */
    public SessionInfo getSessionInfo(int index) throws RemoteException;
    
    public void kill() throws RemoteException;
    
    public void killSession(int sessionId) throws RemoteException;
    
}
