package inet.common.db;

import inet.common.util.SQLTokenizer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstrakcyjna klasa wspólna dla obsługi baz danych.
 *
 */
public abstract class Database {

	private static Logger log =
		    Logger.getLogger(Database.class.getPackage().getName());
	private static Logger qlog = Logger.getLogger("query");

	/** Obiekt połączenia z bazą */
	protected Connection connection;

	protected List<QueryDescriptor> openedQueries =
		new ArrayList<QueryDescriptor>();

	/** Czy nazwy tabel, kolumn i indeksów są porównywane z uwzględnieniem wielkości liter */
	protected boolean caseSensitive = false;
	/** Mapa ze wszystkimi tabelami */
	protected static Map<String,String> tablesMap = null;
	/** Mapa z kolumnami (klucz: tabela.kolumna) oraz nazwami tabel, których kolumny już wczytano */
	protected static Map<String,String> columnsMap = null;

	/** Ciąg URL z opisem adresu bazy danych */
	protected String url;
	/** Nazwa użytkownika */
	protected String userName;
	/** Hasło do bazy danych */
	protected String password;

	/**
	 * Konstruktor bez parametrów.
	 */
	protected Database() {
		this(null, null, null);
	}

	/**
	 * Konstruktor.
	 *
	 * @param url ciąg połączenia
	 * @param userName nazwa użytkownika bazy
	 * @param password hasło do bazy danych
	 */
	public Database(String url, String userName, String password) {
		this.url = url;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * Zwraca ścieżkę zasobu ze skryptem symboli.
	 */
	public String getSymbolsRes() {
		return "res/script/common/symbols.sql";
	}

	/**
	 * Zwraca ścieżkę zasobu ze skryptem metadanych.
	 */
	public String getMetadataRes() {
		return "res/script/common/g5metadata.sql";
	}

	/**
	 * Zwraca ścieżkę zasobu ze skryptem wspólnych funkcji.
	 */
	public String getCommonFunctions() {
		return "res/script/common/common_functions.sql";
	}

  /**
   * Zwraca instancję obiektu bazy danych.
   *
   * @param url URL z nazwą bazy danych i drivera
   * @param schema nazwa schematu
   * @param userName nazwa użytkownika
   * @param password hasło do bazy
   * @return obiekt bazy danych lub <code>null</code>, gdy nie rozpoznano typu bazy
   */
  public static Database getInstance( String url, String schema, String userName, String password )
  throws DatabaseException {
	  try {
		  Database result = null;
		  // Substrings are tested in this order, so a URL containing "jdbcodbc" goes to
		  // JdbcOdbcDatabase even if it also contains "oracle". Only OracleDatabase receives
		  // schema. No match returns null; a null url ends in a DatabaseException.
		  if( url.indexOf("jdbcodbc") != -1 )
		    result = new JdbcOdbcDatabase( url, userName, password );
		  else if( url.indexOf("oracle") != -1 ){
		    result = new OracleDatabase( url, schema, userName, password );
		  }else if( url.indexOf( "mysql" ) != -1 )
			  result = new MySQLDatabase( url, userName, password );
		  else if( url.indexOf("microsoft") != -1 )
			  result = new MSSQLDatabase( url, userName, password );
		  return result;
	  } catch( Exception e ){
		  throw new DatabaseException( e, "Problem z utworzeniem instancji objektu " +
				  "obsługi bazy danych", null );
	  }
  }

  /**
   * Uzyskuje połączenie z bazą danych.
   */
  public void connect()
  throws DatabaseException {
	  try {
		  // sprawdzenie warunków połączenia
		  String url = getURL();
		  log.info("Łączenie z bazą danych: '"+url+"'");
		  
		  // Loads the driver class named by the subclass before DriverManager is asked for a
		  // connection.
		  Class.forName(getJDBCDriver());
		  connection = DriverManager.getConnection( url, getUser(),
				  getPassword() );
		  // zrzut wersji bazy danych i drivera JDBC
		  log.info("Jest połączenie z bazą danych");
		  DatabaseMetaData databaseMetaData = connection.getMetaData();
		  log.fine("Wersja bazy danych:" +
				  databaseMetaData.getDatabaseMajorVersion()+"."+
				  databaseMetaData.getDatabaseMinorVersion());
		  log.fine("Wersja sterownika JDBC:" +
				  databaseMetaData.getDriverMajorVersion()+"."+
				  databaseMetaData.getDriverMinorVersion());
		  // Only a warning, given for database major version 5 with a driver major version below
		  // 5; the connection stays in use.
		  if( databaseMetaData.getDatabaseMajorVersion() == 5 &&
				  databaseMetaData.getDriverMajorVersion() < 5 )
			  log.warning("Sterownik bazy danych (JDBC) jest za stary! " +
					  "Wiele funkcji programu nie będzie działało poprawnie.");
		  // opcjonalne wyłączenie sprawdzania kluczy obcych
		  String fkcProperty = System.getProperty("inet.db.foreign-key-checks");
		  // "0", "no" and "false" (the words in any case) turn foreign key checks off for this
		  // connection. Any other value leaves the setting as the database has it. This must run
		  // after the connection is open, because executeUpdate uses it.
		  if( fkcProperty != null ){
			  if( fkcProperty.equals("0") )
				  fkcProperty = "no";
			  if( fkcProperty.equalsIgnoreCase("no") ||
					  fkcProperty.equalsIgnoreCase("false") ){
				  log.fine("set FOREIGN_KEY_CHECKS=0");
				  executeUpdate("set FOREIGN_KEY_CHECKS=0");
			  }
		  }
	  }catch( DatabaseException dbse ){
		  // Rethrown as is, so a failure inside executeUpdate is not wrapped a second time.
		  throw dbse;
	  }catch( Exception e ){
		  e.printStackTrace();
		  throw new DatabaseException( e, "Błąd połączenia do bazy danych", null );
	  }
  }

  /**
   * Rozłączanie z bazą danych.
   */
  public void disconnect()
  throws DatabaseException {
	  try {
		  // The closed Connection stays in the field, so isConnected turns false through isClosed.
		  connection.close();
	  } catch( Exception e ){
		  throw new DatabaseException( e, "Błąd rozłączenia bazy danych", null );
	  }
  }

  /**
   * Zwraca informację o stanie samego połączenia
   * z bazą danych. Nie sprawdza, czy aktualnie baza jest dostępna.
   *
   * @return <tt>true</tt> jeżeli jest połączenie
   *         z bazą danych
   */
  public boolean isConnected(){
	  boolean result = false;
	  try {
	    // Reflects only the state of the connection object. An exception from isClosed is read as
	    // not connected.
	    if( connection != null && connection.isClosed() == false )
		  result = true;
	  }catch( Exception e ){
		result = false;
	  }
	  return result;
  }

  /**
   * Podaje w ciągu znaków nazwę sterownika bazy danych
   * wymaganego dla bazy danych danego typu.
   *
   * @return nazwa klasy sterownika
   */
  public abstract String getJDBCDriver()
  throws DatabaseException;

  /**
   * Zwraca URL połączenia z bazą danych.
   *
   * @return ścieżka dostępu do bazy
   */
  public String getURL()
  throws DatabaseException {
	  return url;
  }

  /**
   * Zwraca nazwę schematu bazy danych dla bazy.
   *
   * @return <code>null</code>
   */
  public String getSchema(){
	return null;
  }

  /**
   * Zwraca informacje o nazwie użytkownika bazy danych, z którym
   * połączenie będzie się odbywało.
   *
   * @return nazwa użytkownika bazy
   */
  public String getUser()
  throws DatabaseException {
	  return userName;
  }

  /**
   * Zwraca hasło do bazy danych.
   *
   * @return hasło do bazy
   */
  public String getPassword()
  throws DatabaseException {
	  return password;
  }

  /**
   * Metoda dodaje nowy wiersz do tabeli o nazwie <code>tableName</code>
   * i o polach <code>fields</code> i wartościach, które należy wpisać
   * znajdują się w polu <code>values</code>.
   *
   * @param schema nazwa schemy
   * @param tableName nazwa tabeli
   * @param field lista pól
   * @param value lista wartości wstawianych
   * @return liczba zmienionych rekordów
   */
  public abstract int insert( String schema, String tableName, List<String> field,
          List<String> value ) throws DatabaseException;

  /**
   * Tworzenie nowego indeksu.
   *
   * @param indexName nazwa tworzonego indeksu
   * @param colNamesArr tablica z nazwami kolumn
   * @param tableName nazwa tabeli
   */
  public abstract void createIndex( String indexName, String colNamesArr[],
                                    String tableName ) throws DatabaseException;

  /**
   * Usuwanie istniejącego indeksu.
   *
   * @param indexName nazwa usuwanego indeksu
   * @param tableName nazwa tabeli
   */
  public abstract void dropIndex( String indexName, String tableName )
    throws DatabaseException;

  /**
   * Zwraca połączenie.
   *
   * @return obiekt połączenia <code>Connection</code>
   */
  public Connection getConnection(){
	  return connection;
  }

  /**
   * Podaje nazwę produktu bazy danych (nie nazwę serwera).
   *
   * @return nazwa produktu
   */
  public String getProductName()
  throws DatabaseException {
    try {
      return connection.getMetaData().getDatabaseProductName();
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
    }
  }

  /**
   * Przepisuje wiersze z <code>ResultSet</code> do <code>DatabaseArrayList</code>.
   */
  protected DatabaseArrayList resultSetToDatabaseArrayList( ResultSet resultSet, DatabaseArrayList outResult )
  throws DatabaseException {
    try {
    	int columnCount = resultSet.getMetaData().getColumnCount();
	    while( resultSet.next() ){
	      ArrayList<Object> currentRow = new ArrayList<Object>(columnCount);
	      for( int index=0; index<columnCount ; index++ ){
	    	try {
	          // A column that fails to read is logged at FINEST and left out. That row then has
	          // fewer entries, and later values sit one index lower.
	          currentRow.add( resultSet.getObject( index+1 ) );
	    	}catch( SQLException sqle ){
              log.log(Level.FINEST,"Błąd bazy danych",sqle);
	        }
	      }
	      outResult.add( currentRow );
	    } // while( resultSet.next() )
	    return outResult;
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
    }
  }

  /**
   * Wykonuje zapytanie podane w <code>query</code>
   *
   */
  public ResultSet executeQuery( String query )
  throws DatabaseException {
    try {
      qlog.finest(query);
      // The Statement stays open together with the returned ResultSet; closeQuery releases both.
      Statement statement = connection.createStatement();
      ResultSet resultSet = statement.executeQuery( query );
      return resultSet;
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", query );
    }
  }

  /**
   * Uruchomienie zapytania.
   *
   * @param query
   * @return wynik zapytania w tablicy dwuwymiarowej
   */
  public DatabaseArrayList executeQuery( String query, DatabaseArrayList outResult  )
  throws DatabaseException {
    try {
      if( outResult == null )
        outResult = new DatabaseArrayList();
      ResultSet resultSet = executeQuery( query );
      resultSetToDatabaseArrayList( resultSet, outResult );
      // zamyka Statement oraz ResultSet
      resultSet.getStatement().close();
      resultSet.close();
    } catch( DatabaseException dbse ){
      throw dbse;
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", query );
    }
    return outResult;
  }

  /**
   * Wykonuje zapytanie <code>query</code> zwraca liczbę zmodyfikowanych
   * rekordów.
   *
   * @param query zapytanie
   * @return liczba modyfikowanych rekordów
   */
  public int executeUpdate( String query )
  throws DatabaseException {
	int result = 0;
    try {
      qlog.finest(query);
      Statement statement = connection.createStatement();
      result = statement.executeUpdate( query );
      statement.close();
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", query );
    }
    return result;
  }

  /**
   * Przygotowuje obiekt <code>PreparedStatement</code> dla zapytania.
   */
  public PreparedStatement prepareQuery( String query )
  throws DatabaseException {
	PreparedStatement preparedStatement = null;
    try {
      qlog.finest(query);
      preparedStatement = connection.prepareStatement( query );
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", query );
    }
    return preparedStatement;
  }

  /**
   * Wykonuje zapytanie <code>PreparedStatement</code> i zwraca jego wynik.
   */
  public ResultSet executeQuery( PreparedStatement preparedStatement )
  throws DatabaseException {
	  try {
		  ResultSet resultSet = preparedStatement.executeQuery();
		  return resultSet;
	  } catch( Exception e ){
		  throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
	  }
  }

  /**
   * Wykonuje <code>PreparedStatement</code>.
   */
  public boolean executePreparedStatement( PreparedStatement preparedStatement )
  throws DatabaseException {
	  try {
		  return preparedStatement.execute();
	  } catch( Exception e ){
		  throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
	  }
  }

  /**
   * Ustawia parametry <code>PreparedStatement</code> i wykonuje zapytanie.
   */
  private ResultSet executeQuery( PreparedStatement preparedStatement, List<?> parametersList )
  throws DatabaseException {
	  // Parameters are bound from index 1 in list order. With a null list nothing is set, and
	  // values bound earlier on the same PreparedStatement stay in effect, since JDBC keeps them
	  // until clearParameters.
	  try {
		  // wkładanie parametrów do zapytania
		  if( parametersList != null )
			  for( int index=0 ; index<parametersList.size() ; index++ )
				  preparedStatement.setObject( index+1, parametersList.get( index ) );
		  ResultSet resultSet = preparedStatement.executeQuery();
		  return resultSet;
	  } catch( Exception e ){
		  throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
	  }
  }

  /**
   * Ustawia parametry <code>PreparedStatement</code>, wykonuje zapytanie
   * i zwraca wynik w <code>DatabaseArrayList</code>.
   */
  public DatabaseArrayList executeQuery( PreparedStatement preparedStatement, List<?> parametersList,
                                         DatabaseArrayList outResult )
  throws DatabaseException {
	  try {
		  ResultSet resultSet = executeQuery( preparedStatement, parametersList );
		  // tworzenie zwracanej listy
		  if( outResult == null )
			  outResult = new DatabaseArrayList();
		  resultSetToDatabaseArrayList( resultSet, outResult );
		  // Only the ResultSet is closed; the PreparedStatement stays open for the caller to reuse
		  // or close.
		  resultSet.close();
  	  }catch( DatabaseException dbse ){
  		  throw dbse;
	  } catch( Exception e ){
	    throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
	  }
	  return outResult;
  }

  /**
   * Metoda zamyka zapytanie wykonane przy użyciu
   * metod <code>executeQuery()</code>
   */
  public void closeQuery( ResultSet resultSet )
  throws DatabaseException {
    try {
      resultSet.getStatement().close();
      resultSet.close();
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
    }
  }

  /**
   * Rozpoczyna wykonywanie zapytania <code>query</code>, którego wynik jest
   * pobierany porcjami metodą <code>executeLongQueryNext()</code>.<br>
   *
   * Jeśli <code>useId</code> ma wartość <code>true</code>, porcje są liczone
   * według zmian wartości pierwszej kolumny wyniku, a nie według liczby wierszy.
   *
   * @return unikalny identyfikator zapytania, używany do pozyskania wyniku metodą
   *         <code>executeLongQueryNext()</code>
   */
  public int executeLongQueryStart( String query, boolean useId )
  throws DatabaseException {
    try {
      ResultSet resultSet = executeQuery( query );
      QueryDescriptor queryDescriptor = new QueryDescriptor( resultSet, useId );
      // The descriptor keeps the ResultSet and its Statement open until executeLongQueryStop
      // removes it.
      openedQueries.add( queryDescriptor );
      return queryDescriptor.id;
    }catch( DatabaseException de ){
    	throw de;
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", query );
    }
  }

  /**
   * Pobiera kolejną porcję wyników zapytania o identyfikatorze <code>queryId</code>
   * do listy <code>outResult</code>.
   *
   * @param line maksymalna liczba rekordów (lub identyfikatorów) pobierana jednorazowo
   * @return faktycznie otrzymana liczba rekordów (lub identyfikatorów); 0 oznacza,
   *         że nie ma więcej wyników zapytania
   * @see executeLongQueryStart
   */
  public int executeLongQueryNext( int queryId, int line, DatabaseArrayList outResult )
  throws DatabaseException {
    int recievedCount = 0;
    try {
      // outResult is cleared before anything else, so it must not be null; a null list ends in a
      // DatabaseException. 0 is returned both for an unknown or stopped id and when no rows
      // remain.
      outResult.clear();
      int queryIndex = getQueryIndex( queryId );
      // jeśli zapytanie jest już zakończone, to zwraca 0
      if( queryIndex == -1 )
    		  return 0;
      QueryDescriptor queryDescriptor = openedQueries.get( queryIndex );
      int columnCount = queryDescriptor.resultSet.getMetaData().getColumnCount();
      // The first row fetched counts as a new value unless its first column equals this start
      // value.
      int previousId = 0;
      // liczenie według zmian identyfikatora z pierwszej kolumny
      if( queryDescriptor.useId ){
        // najpierw wiersz zapamiętany przy poprzednim wywołaniu
        if( queryDescriptor.lastRow != null ){
          outResult.add( queryDescriptor.lastRow );
          recievedCount++;
          // The stored row opens the portion and sets previousId, so further rows with the same
          // value join it without raising the count. The first column must hold text that
          // Integer.parseInt accepts.
          previousId = Integer.parseInt( queryDescriptor.lastRow.get( 0 ).toString() );
          queryDescriptor.lastRow = null;
        }
        // With useId, line limits the number of distinct first-column values, not rows. For
        // example, with line=2 and ids 7,7,8,9 the call returns the three rows for 7 and 8, keeps
        // the row for 9 in lastRow and returns 2.
        while( recievedCount <= line &&
               queryDescriptor.resultSet.next() ){
          int currentId = queryDescriptor.resultSet.getInt( 1 );
          if( currentId != previousId ){
        	recievedCount++;
        	previousId = currentId;
            // A new value that would go over the limit belongs to the next portion. The cursor has
            // already moved onto that row, so it is stored in lastRow and not counted here.
            if( recievedCount > line ){
              queryDescriptor.saveRow();
              // cofa o jedno
              recievedCount--;
              return recievedCount;
            }
          } // if( currentId != previousId )
	      List<Object> currentRow = new ArrayList<Object>( columnCount );
	      for( int index=0; index<columnCount ; index++ ){
	        currentRow.add( queryDescriptor.resultSet.getObject( index+1 ) );
	      } // for( int index=0; index<columnCount ; index++ )
	      outResult.add( currentRow );
        }
      }else{ // else: przypadek useId == false
        // Without useId, at most line rows are copied. A line of 0 or less returns 0 without
        // moving the cursor.
        for( ; recievedCount<line && queryDescriptor.resultSet.next() ; recievedCount++ ){
          // przerzuca bieżący wiersz do listy
	      List<Object> currentRow = new ArrayList<Object>( columnCount );
	      for( int index=0; index<columnCount ; index++ ){
	        currentRow.add( queryDescriptor.resultSet.getObject( index+1 ) );
	      } // for( int index=0; index<columnCount ; index++ )
	      outResult.add( currentRow );
        } // for()
      } // if() else
    }catch( DatabaseException dbse ){
    	throw dbse;
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
    }
    return recievedCount;
  }

  /**
   * Kończy zapytanie rozpoczęte metodą <code>executeLongQueryStart()</code>
   * i zwalnia jego zasoby.
   */
  public void executeLongQueryStop( int queryId )
  throws DatabaseException {
	int queryIndex;
    try {
    	queryIndex = getQueryIndex( queryId );
    	// An unknown or already stopped id is ignored.
    	if( queryIndex == -1 )
    		return;
  	  	QueryDescriptor queryDescriptor = openedQueries.get( queryIndex );
  	  	// Close failures are only printed. The descriptor is still removed, so the id becomes
  	  	// unknown either way.
  	  	try {
  	  	  queryDescriptor.resultSet.getStatement().close();
  	  	  queryDescriptor.resultSet.close();
  	  	} catch( Exception e ){
  	  	e.printStackTrace();
  	  	}
        // usuwa opis zapytania z listy otwartych zapytań
        openedQueries.remove( queryIndex );
    }catch( DatabaseException dbse ){
    	throw dbse;
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
    }
  }

  /**
   * Zwraca indeks zapytania o podanym identyfikatorze na liście otwartych
   * zapytań lub -1, jeśli go nie ma.
   */
  protected int getQueryIndex( int queryId )
  throws DatabaseException {
    try {
      for( int index=0 ; index < openedQueries.size() ; index++ ){
        if( openedQueries.get( index ).id == queryId )
          return index;
      }
      return -1;
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
    }
  }

  /**
   * Wykonuje metodę
   * <code>executeScript(InputStream, boolean)</code>
   * z ignorowaniem błędów.
   */
  public void executeScript( InputStream inputStream )
  throws DatabaseException {
    executeScript( inputStream, false );
  }

  /**
   * Wykonuje skrypt bazodanowy odczytany z podanego strumienia.
   *
   * @param inputStream strumień zawierający
   *                    skrypt na bazę danych
   * @param throwsException informuje o tym czy
   *                        rzucać wyjątek
   */
  public void executeScript( InputStream inputStream, boolean throwsException )
  throws DatabaseException {
  try {

    // The whole script is read into memory using the platform default charset. Each line gets its
    // '\n' back, so text on neighbouring lines stays separated.
    BufferedReader reader = new BufferedReader( new InputStreamReader(
        inputStream ) );
    String line = null;
    StringBuffer buffer = new StringBuffer();
    do {
      line = reader.readLine();
      if( line != null ){
        buffer.append( line );
        buffer.append( '\n' );
      }
    } while( line != null );

    // tokenizer
    SQLTokenizer sqlTokenizer = new SQLTokenizer( buffer.toString() );
    String query;
    // Statement
    Statement statement = connection.createStatement();
    while( sqlTokenizer.hasMoreTokens() ){
      query = sqlTokenizer.nextToken().trim();
      if( query.equals( "" ) == false ){
        qlog.finest( query );
        try {
            // One Statement runs every query. With throwsException false, a failing query is
            // logged at CONFIG and the script goes on. With true, the Statement is closed and the
            // first failure is thrown.
            statement.executeUpdate( query );
        }catch( Exception e ){
            if( !throwsException ){
              log.log( Level.CONFIG, "Błąd podczas wykonywania zapytania ze skryptu (" +
            	query + ")", e );
            }else{
              e.printStackTrace();
              statement.close();
              throw new DatabaseException( e,
            	"Błąd podczas wykonywania zapytania ze skryptu", query );
            }
        }
      }
    }
    statement.close();
    reader.close();
  } catch( DatabaseException dbse ){
      throw dbse;
  } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
  }
  }

  /**
   * Wykonuje skrypt bazodanowy odczytany z podanego strumienia
   * jako pojedynczy batch.
   *
   * @param inputStream strumień zawierający
   *                    skrypt na bazę danych
   * @param batchDelimiter znak rozdzielający zapytania
   * @return tablica wynikowa
   */
  public int[] executeBatchScript( InputStream inputStream, char batchDelimiter )
  throws DatabaseException {
  try {
	  // wczytywanie skryptu
	  BufferedReader reader = new BufferedReader( new InputStreamReader(
			  inputStream ) );
	  String line = null;
	  StringBuffer buffer = new StringBuffer();
	  do {
		  line = reader.readLine();
		  if( line != null ){
			  buffer.append( line );
			  buffer.append( '\n' );
		  }
	  } while( line != null );

	  // Every occurrence of batchDelimiter splits, including one inside quoted text. For example,
	  // "a;b;;c" with ';' gives the three statements a, b and c, since StringTokenizer drops empty
	  // tokens.
	  StringTokenizer sqlTokenizer = new StringTokenizer( buffer.toString(),
			  String.valueOf( batchDelimiter ) );
	  String query;
	  // Statement
	  int[] result;
	  Statement statement = connection.createStatement();
	  while( sqlTokenizer.hasMoreTokens() ){
		  query = sqlTokenizer.nextToken().trim();
		  if( query != null && query.equals( "" ) == false ){
			  statement.addBatch( query );
		  }
	  }
	  // All statements go in a single executeBatch. The result holds one update count per
	  // statement, in script order. An empty script sends an empty batch.
	  result = statement.executeBatch();
	  statement.close();
	  return result;
  } catch( Exception e ){
      throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
  }
  }

  /**
   * Rozpoczęcie transakcji w bazie danych.
   */
  public void beginTransaction()
  throws DatabaseException {
    try {
      log.finer("beginTransaction");
      // From here until commit or rollback, statements on this connection form one transaction.
      connection.setAutoCommit( false );
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd rozpoczecia transakcji w bazie danych", null );
    }
  }

  /**
   * Potwierdzenie transakcji.
   */
  public void commitTransaction()
  throws DatabaseException {
    try {
      // Does nothing while autocommit is on, so a call without beginTransaction is a no-op.
      // Autocommit is turned back on afterwards.
      if( !connection.getAutoCommit() ){
        log.finer("commitTransaction");
        connection.commit();
        connection.setAutoCommit( true );
      }
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd potwierdzenia transakcji w bazie danych", null );
    }
  }

  /**
   * Anulowanie transakcji.
   */
  public void rollbackTransaction()
  throws DatabaseException {
    try {
      // Same rule as commitTransaction: a no-op with autocommit on, and autocommit is restored
      // afterwards.
      if( !connection.getAutoCommit() ){
        log.finer("rollbackTransaction");
        connection.rollback();
        connection.setAutoCommit( true );
      }
    } catch( Exception e ){
      throw new DatabaseException( e, "Błąd wycofania transakcji w bazie danych", null );
    }
  }

  /**
   * Sprawdza czy w bazie danych istnieje tabela o podanej nazwie.
   *
   * @param tableName nazwa tabeli
   */
  public boolean hasTable( String tableName )
  throws DatabaseException {
      try {
          boolean result = false;
          // porównanie bez uwzględniania wielkości liter
          if( caseSensitive == false )
              tableName = tableName.toLowerCase();

          // sprawdzanie dla pierwszego użycia
          if( tablesMap == null ){
              tablesMap = new HashMap<String,String>();
              // ładuje informacje na temat bazy danych i wszystkie tabele
              DatabaseMetaData databaseMetaData = connection.getMetaData();
              ResultSet resultSet = databaseMetaData.getTables( null, null, null, null );
              // tworzy mapę wszystkich tabel
              while( resultSet.next() ){
                  String foundTableName = resultSet.getString( "TABLE_NAME" );
                  if( caseSensitive == false )
                      foundTableName = foundTableName.toLowerCase();
                  // The map is used as a set; key and value are the same name.
                  tablesMap.put( foundTableName, foundTableName );
                  // jeśli znaleziono tablicę odpowiednią
                  if( foundTableName.equals( tableName ) )
                      result = true;
              } // while
          }else{
          // używa załadowanych informacji
              result = tablesMap.containsKey( tableName );
          }
          return result;
      } catch( Exception e ){
          throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
      }
  }

  /**
   * Sprawdza czy w bazie danych istnieje kolumna <code>columnName</code>
   * w tabeli <code>tableName</code>.
   *
   * @param tableName nazwa tabeli
   * @return <tt>true</tt> jeżeli znaleziono kolumnę
   */
  public boolean hasColumn( String tableName, String columnName )
  throws DatabaseException {
      try {
          boolean result = false;
          // porównanie bez uwzględniania wielkości liter
          if( caseSensitive == false ){
              tableName = tableName.toLowerCase();
              columnName = columnName.toLowerCase();
          }
          // kolumny każdej tabeli są wczytywane przy pierwszym pytaniu o nią
          if( columnsMap == null || !columnsMap.containsKey( tableName ) ){
              if( columnsMap == null )
                  columnsMap = new HashMap<String,String>();
              // The table is marked as loaded before the metadata call. If that call fails, later
              // questions about the table are answered from the cache without its columns.
              columnsMap.put( tableName, tableName );
              DatabaseMetaData databaseMetaData = connection.getMetaData();
              // With caseSensitive false, the lowercased table name is what the driver receives as
              // the table pattern.
              ResultSet resultSet = databaseMetaData.getColumns( null, null, tableName, null );
              while( resultSet.next() ){
                  String foundColumnName = resultSet.getString( "COLUMN_NAME" );
                  if( caseSensitive == false )
                      foundColumnName = foundColumnName.toLowerCase();
                  String keyValue = tableName + "." + foundColumnName;
                  columnsMap.put( keyValue, keyValue );
                  if( foundColumnName.equals( columnName ) )
                	  result = true;
              } // while
          }else{
          // używa załadowanych informacji
        	  String keyValue = tableName + "." + columnName;
              result = columnsMap.containsKey( keyValue );
          }
          return result;
      } catch( Exception e ){
          throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
      }
  }

  /**
   * Sprawdza czy w bazie danych istnieje indeks <code>indexName</code>
   * w tabeli <code>tableName</code>.
   *
   * @param tableName nazwa tabeli
   * @return <tt>true</tt> jeżeli znaleziono indeks
   */
  public boolean hasIndex( String tableName, String indexName )
  throws DatabaseException {
	  try {
		  boolean result = false;
		  String foundIndexName;
		  // porównanie bez uwzględniania wielkości liter
		  if( caseSensitive == false ){
			  tableName = tableName.toLowerCase();
			  indexName = indexName.toLowerCase();
		  }
		  // ładuje informacje o indeksach tabeli
		  DatabaseMetaData databaseMetaData = connection.getMetaData();
		  ResultSet resultSet = databaseMetaData.getIndexInfo( null, null, tableName, false, false );
		  while( resultSet.next() ){
			  foundIndexName = resultSet.getString( "INDEX_NAME" );
			  // Rows without an INDEX_NAME, the table statistics entries of JDBC index metadata,
			  // are skipped. Indexes are read again on every call, unlike tables and columns.
			  if( foundIndexName == null )
				  continue;
			  if( caseSensitive == false )
				  foundIndexName = foundIndexName.toLowerCase();
			  // jeśli znaleziono odpowiedni indeks
			  if( foundIndexName.equals( indexName ) )
				  result = true;
		  } // while
		  resultSet.close();
		  return result;
	  } catch( Exception e ){
		  throw new DatabaseException( e, "Błąd bazy danych [" + e.getMessage() + "]", null );
	  }
  }

  /**
   * Zeruje mapy ze wszystkimi tabelami i kolumnami.
   */
  public void resetCheckState(){
    // The next hasTable or hasColumn call rebuilds the maps from metadata, for every instance,
    // since the maps are static.
    tablesMap = null;
    columnsMap = null;
  }

   /**
   * Klasa przechowująca otwarte zapytanie wraz z kontekstem,
   * z którego wyniki są pobierane porcjami metodą
   * <code>executeLongQueryNext()</code>.
   *
   */
  protected static class QueryDescriptor {
    private static int idSequencer = 1;
    public int id;
    public boolean useId;
    public ResultSet resultSet;
    // wiersz odczytany z wyprzedzeniem, zwracany przy następnym wywołaniu
    public List<Object> lastRow = null;

    public QueryDescriptor( ResultSet resultSet, boolean useId ){
      // The counter is static, so ids are unique across all Database instances, start at 1 and are
      // not reused after executeLongQueryStop.
      this.id = idSequencer++;
      this.useId = useId;
      this.resultSet = resultSet;
    }

    /**
     * Zapamiętuje bieżący wiersz wyniku.
     */
    public void saveRow()
    throws SQLException {
      lastRow = new ArrayList<Object>();
      for( int index=0; index<resultSet.getMetaData().getColumnCount() ; index++ ){
    	lastRow.add( resultSet.getObject( index+1 ) );
      } // for( int index=0; index<columnCount ; index++ )
    }

    /**
     * Zwraca opis obiektu dla celów kontrolnych.
     */
    @Override
    public String toString(){
      return getClass().getName() + "[id=" + id + ", useId=" + useId +
             ", resultSet.statement=" +
             "?" + "]";
    }

  }

    public List<Object> executeQueryEx(String query, Class<?> type) throws DatabaseException {
    try {
      ResultSet resultSet = executeQuery( query );
      List<Object> resultList = extractData(  resultSet, type, -1 );
      // zamyka Statement oraz ResultSet
      resultSet.getStatement().close();
      resultSet.close();
      return resultList;
    } catch( SQLException sqle ){
      throw new DatabaseException( sqle, "Błąd bazy danych przy tworzeniu obiektu metodą refleksji" );
    }
  }

  public List<Object> executeQueryEx(PreparedStatement preparedStatement, Class<?> type ) throws DatabaseException {
    try {
      ResultSet resultSet = executeQuery(   preparedStatement );
      List<Object> resultList = extractData(  resultSet, type, -1 );
      // zamyka Statement oraz ResultSet
      resultSet.getStatement().close();
      resultSet.close();
      return resultList;
    } catch( SQLException sqle ){
      throw new DatabaseException( sqle, "Błąd bazy danych przy tworzeniu obiektu metodą refleksji" );
    }
  }

  /**
   * Tworzy obiekty klasy <code>type</code> z wierszy <code>ResultSet</code>,
   * ustawiając pola lub settery o nazwach odpowiadających kolumnom.
   */
  protected List<Object> extractData         ( ResultSet resultSet , Class<?> type , int maxCount )
  throws DatabaseException {
    try {
      int count = 0;
      List<Object> result = new ArrayList<Object>();
      int columnCount = resultSet.getMetaData().getColumnCount();
      // -1 oznacza brak limitu
      if (maxCount == -1)
        maxCount = Integer.MAX_VALUE;
      // next() is evaluated before the limit test, so when maxCount stops the loop the cursor has
      // already moved one row past the last object built. -1 means no limit.
      while( resultSet.next() && count < maxCount ){
        // type needs an accessible no-argument constructor. A failure here ends as the "unexpected
        // error" DatabaseException. Each object is added to the result before its columns are set.
        Object obj = type.newInstance();
        count++;
        result.add(    obj );
        for( int index=0; index<columnCount ; index++ ){
          int column = index + 1;
          Object data = resultSet.getObject( column );
          String name = resultSet.getMetaData().getColumnName( column );
          name =  prepareName( name );
          setData(   obj,  name,  data , true );
        }
      }
      return result;
    } catch( SQLException sqle ){
      throw new DatabaseException( sqle, "Błąd bazy danych przy tworzeniu obiektu metodą refleksji" );
    } catch( Exception e ){
      throw new DatabaseException( e, "Nieprzewidziany błąd przy tworzeniu obiektu metodą refleksji" );
    }
  }

  private boolean setFieldValue( Field field, Object obj, Object data ){
    boolean result = false;
    try {
      // A value of the wrong type gives false instead of an exception, so setData can try the next
      // candidate.
      field.set( obj, data );
      result = true;
    } catch( IllegalAccessException iae ){
    } catch( IllegalArgumentException iae ){}
    return result;
  }

  /**
   * Candidates are tried in a fixed order: a public field with exactly this name, a public field
   * matching it case-insensitively, a setter whose parameter type is exactly the runtime class of
   * data, then any public method matching the setter name case-insensitively. The first one that
   * accepts the value wins. IllegalArgumentException is thrown only when all of them fail.
   */
  private void setData( Object obj, String name, Object data, boolean forgiving ){
    try {
      if( setFieldValue( obj.getClass().getField( name ), obj, data ) )
        return;
    } catch( NoSuchFieldException nsfe ){}

    Field fields[] = obj.getClass().getFields();
    for( int index=0; forgiving && index<fields.length ; index++ ){
      // sprawdzenie sygnatury oraz ustawienie wartosci
      if( fields[index].getName().equalsIgnoreCase( name ) == true &&
          (fields[index].getModifiers() & Modifier.PUBLIC) == Modifier.PUBLIC &&
          setFieldValue( fields[index], obj, data ) == true )
        return;
    }

    String setterName = createSetter( name );
    Class<?> dataClass[] = null;
    if( data != null ){
      dataClass = new Class[ 1 ];
      dataClass[0] = data.getClass();
    }
    Object arg[] = new Object[ 1 ];
    arg[0] = data;
    try {
      // getMethod needs the exact parameter class, so an Integer value does not find setId(int).
      // That case is reached by the loop below, where invoke unboxes the argument. With null data
      // the lookup is for a method without parameters.
      obj.getClass().getMethod( setterName, dataClass  ).invoke( obj, arg );
      return;
    } catch( NoSuchMethodException nsme  ){
    } catch( IllegalAccessException iae  ){}
    catch( InvocationTargetException ite ){}

    // An exception thrown by a setter is not reported. Its InvocationTargetException is dropped
    // and matching continues with the methods below.
    Method methods[] = obj.getClass().getMethods();
    for( int index=0; forgiving && index<methods.length ; index++ ){
      // sprawdzenie sygnatury oraz ustawienie wartosci
      if( methods[index].getName().equalsIgnoreCase( setterName ) == true &&
          (methods[index].getModifiers() & Modifier.PUBLIC) == Modifier.PUBLIC ){
        try {
          // Any failure of this call moves on to the next method with a matching name.
          methods[index].invoke( obj, arg );
          return;
        } catch( IllegalAccessException iae  ){}
        catch( InvocationTargetException ite ){}
        catch( IllegalArgumentException iae  ){}
      }
    }

    throw new IllegalArgumentException( "Bad field/method name or data type (" +
        (data == null? "(unknown class)" : data.getClass().getName()) + " " +
        name + ";) for object " + obj.getClass().getName() );
  }

  private String createSetter( String fieldName ){
    if( fieldName == null || fieldName.length() == 0  )
      throw new IllegalArgumentException( "filedName can not be empty" );
    StringBuffer result = new StringBuffer("set");
    result.append( fieldName );
    // For example, "id" becomes "setId": the name is appended after "set" and the character at
    // index 3, its first letter, is uppercased.
    result.setCharAt( 3, Character.toUpperCase( fieldName.charAt( 0 ) ));
    return result.toString();
  }

 /**
  * Usuwa z nazwy kolumny dwa pierwsze znaki oraz wszystkie znaki podkreślenia.
  *
  * @return nazwa pola odpowiadająca kolumnie
  */
 public String prepareName( String name ){
  StringBuffer result = new StringBuffer();
  // For example, "u_first_name" becomes "firstname". Through the case-insensitive matching in
  // setData this reaches a field firstName or a setter setFirstName. Names of two characters or
  // fewer give an empty string, which makes createSetter throw.
  for( int index=2; index<name.length() ; index++ ){
    char c = name.charAt(index);
    if( c != '_' ) result.append( c );
  }
  return result.toString();
 }

  /**
   * Zwraca klasę obsługi danej bazy danych.
   *
   * @param db nazwa bazy danych
   * @return klasa <code>Database</code>.
   */
  public static Class<?> getDatabaseClass( String db ){
	  Class<?> result = null;
	  // Unknown names return null. JdbcOdbcDatabase has no entry here.
	  if( db.equals( OracleDatabase.getDatabaseName() ) )
		  result = OracleDatabase.class;
	  else if( db.equals( MySQLDatabase.getDatabaseName() ) )
		  result = MySQLDatabase.class;
	  else if( db.equals( MSSQLDatabase.getDatabaseName() ) )
		  result = MSSQLDatabase.class;
	  return result;
  }

}
