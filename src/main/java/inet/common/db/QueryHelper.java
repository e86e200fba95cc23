package inet.common.db;

import inet.common.util.SQLTokenizer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Klasa <code>QueryHelper</code> jest klasą przenoszącą wiele zapytań do jednej postaci. Umożliwia tworzyć wyszukiwanie parametrów w relacjach wielu-do-wielu.
 */
public class QueryHelper {
	/** Nazwa kwerendy głównej. Ta kwerenda po wykonaniu <code>execute</code> zwraca wynik. */
	public final static String MAIN_QUERY_NAME = "${main}";

	/** Mapa grafów zapytań wiążących relacje. */
	protected Map<String, SubqueryEntry> subqueries;
	
	/** Wskaźnik do głównego zapytania. */
	protected SubqueryEntry mainQuery = null;
	
	/** Warstwa dostępu do bazy danych. */
	protected static Database database;

	/**
	 * Tworzy obiekt pomagający w wynawianiu zapytań.
	 * @param database warstwa dostępu do bazy danych. Baza danych musi być nawiązana.
	 * @param query zapytanie wyrażone w postaci połączonych podzapytań.
	 */
	public QueryHelper(Database database, String query) {
		// The database is static and shared by every instance: a non-null argument replaces it for
		// all of them, and null keeps the previous one. If none was ever set, execute fails.
		if (database != null)
			QueryHelper.database = database;

		process(query);
	}

	/**
	 * Przetwarza złączoną postać zapytania.
	 * @param query zapytanie w postaci złączonej.
	 * @throws IllegalArgumentException jeśli jakieś podzapytanie jest wyrażone niepoprawnie.
	 */
	protected void process(String query) {
		SQLTokenizer sqlTokenizer = new SQLTokenizer(query);
		subqueries = new HashMap<String, SubqueryEntry>();

		//  utworz obiekty SubqueryEntry
		while (sqlTokenizer.hasMoreTokens()) {
			String subquery = sqlTokenizer.nextToken();
			SubqueryEntry  subqueryEntry = new SubqueryEntry(subquery);
			// On a duplicate name the later subquery replaces the earlier one.
			subqueries.put(subqueryEntry.getName(), subqueryEntry);
			// The first subquery is main unless one is named "${main}", which then takes over
			// whatever its position.
			if (mainQuery == null)
				mainQuery = subqueryEntry;
			if (subqueryEntry.getName().equals(MAIN_QUERY_NAME))
				mainQuery = subqueryEntry;
		}
		
		// Zidentyfikuj zależności.
		Set<String> entries = subqueries.keySet();
		Iterator<String> iterator = entries.iterator();
		while (iterator.hasNext()) {
			// Dependencies are linked only after all subqueries are parsed, so a subquery may
			// refer to one defined after it.
			SubqueryEntry  subqueryEntry = subqueries.get(iterator.next());
			subqueryEntry.prepareDependencies(subqueries);
		}
	}
	
	/**
	 * Wykonanie złączonego zapytania.
	 */
	public void execute() {
		mainQuery.execute();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer result = new StringBuffer(getClass().getName()+"[subqueries=");
		Iterator<String> iterator = subqueries.keySet().iterator(); 
		while (iterator.hasNext()) {
			result.append("\n"	+ subqueries.get(iterator.next()).toString());
			if (iterator.hasNext())
				result.append(",");
		}
		result.append("]");
		return result.toString();
	}
	
	/**
	 * Obiekt reprezentujący jedno podzapytanie wrzucone do klasy <code>QueryHelper</code>.
	 */
	protected static class SubqueryEntry {
		/** Nazwa podzapytania. */
		private String name;
		/** Treść podzapytania. */
		private String subquery;
		/** Informuje czy wykonano podzapytanie. */
		private boolean resolved;
		/** Wynik podzapytania. */
		private String result;
		/** Zbiór podzapytań wymaganych dla wykonania tego. */
		private Map<String, SubqueryEntry> dependencies;
		
		/**
		 * Tworzy zapytanie na podstawie rozdzielonej wyrażenia postaci <tt>nazwa=tresc</tt>.
		 * @param subquery nierozdzielone wyrażenie zapytania.
		 */
		public SubqueryEntry(String subquery) {
			// Splits at the first '=' only, so the body may contain '='. The name keeps its
			// braces, e.g. "${osf}", which is what lets ${...} references match map keys.
			int assingIndex = subquery.indexOf('=');
			if (assingIndex != -1) {
				name = subquery.substring(0, assingIndex).trim();
				this.subquery = subquery.substring(assingIndex + 1).trim();
				result = null;
			}
			else 
				throw new IllegalArgumentException("Błędny opis zapytania: '"	+ subquery+"'");
		}

		/**
		 *  Znajduje w treści zapytania parametry postaci ${zmienna} i oznacza je jako zależności.
		 * @param allEntries zbiór wszystkich zapytań dostępnych do wiązania.
		 */
		public void prepareDependencies(Map<String, SubqueryEntry> allEntries) {
			dependencies = new HashMap<String, QueryHelper.SubqueryEntry>();
			VariablesIterator variablesIterator = new VariablesIterator(getSubquery());
			while (variablesIterator.hasNext()) {
				// The key is the whole "${name}" text. A name with no matching subquery maps to
				// null, and execute then fails on it. Repeated references collapse to one key.
				String key = variablesIterator.next().getText();
				SubqueryEntry subqueryEntry = allEntries.get(key);
				dependencies.put(key, subqueryEntry);
			}
		}
		
		/**
		 * Uruchamia zapytanie, zwalniając uprzednio wszystkie jego zależności
		 */
		public void execute() {
			// Dependencies must not form a cycle: an entry with dependencies is never marked
			// resolved, so a cycle recurses without end.
			if (dependencies.size() == 0)
				resolved = true;
			else {
				// Uruchom wszystkie zapytania zależne.
				Iterator<String> iterator = dependencies.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					SubqueryEntry subqueryEntry = dependencies.get(key);
					if (!subqueryEntry.isResolved())
						subqueryEntry.execute();
					// Replaces every occurrence of "${x}" with its result text and overwrites the
					// stored subquery. With result "1,2,3", "in (${x})" becomes "in (1,2,3)".
					subquery = subquery.replace(subqueryEntry.getName(), subqueryEntry.getResult());
				}
			}
			result = getSubquery();
			try {
				DatabaseArrayList dbResult = database.executeQuery(getSubquery(), null);
				
				StringBuffer list = new StringBuffer();
				// Only the first column of each row is used, joined by commas.
				if (dbResult.size() > 0)
					list.append(dbResult.getObject(0, 0).toString());
				for (int index = 1; index < dbResult.size(); index++) {
					list.append(',');
					list.append(dbResult.getObject(index, 0).toString());
				}
				// An empty result becomes the literal null, so "in (null)" stays valid SQL and
				// matches no rows.
				result = list.length() > 0 ? list.toString() : "null";
			} catch (DatabaseException de) {
				// Turned into an unchecked exception that names the failing subquery.
				throw new IllegalStateException("Błąd wykonania podzapytania: '" + getName() + "'", de);
			}
		}
		
		/**
		 * Zwraca nazwę zapytania.
		 * @return nazwa zapytania.
		 */
		public String getName() {
			return name;
		}
		
		/**
		 * Zwraca podzapytanie naciągane przez system - czyli zapytanie z parametrami.
		 * @return podzapytanie naciągane przez system.
		 */
		public String getSubquery() {
			return subquery;
		}
		
		/**
		 * Zwraca wynik podzapytania.
		 * @return wynik podzapytania.
		 */
		public String getResult() {
			return result;
		}
		
		/**
		 * Czy zapytanie jest wykonane wraz ze wszystkimi zależnościami.
		 * @return czy zapytanie jest wykonane wraz ze wszystkimi zależnościami.
		 */
		public boolean isResolved() {
			return resolved;
		}
		
		/**
		 * Zbiór zapytań zależnych.
		 * @return zbiór zapytań zależnych.
		 */
		public Map<String, SubqueryEntry> getDependencies() {
	          return dependencies;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			StringBuffer result = new StringBuffer(getName() + ":="+ getSubquery()); 
			result.append("[dependencies=");
			// Order follows the HashMap and is not stable.
			Iterator<String> iterator = getDependencies().keySet().iterator();
			while (iterator.hasNext()) {
				result.append(iterator.next());
				if (iterator.hasNext())
					result.append(',');
			}
			result.append("]");
			return result.toString();
		}
	}
	
	/**
	 * Umożliwia przeglądanie kolejnych zmiennych wypisywanych we frazie.
	 * Zmienna jest rozpoznawana poprzez znaki ${zmienna}.
	 */
	protected static class VariablesIterator implements Iterator<TextIndex> {
		/** Fraza, w której wyszukiwane będą zmienne. */
		private String phrase;
		/** Aktualna pozycja w szukaniu. */
		private int currentPosition;
		/** Następna znaleziona zmienna lub null, jeśli jej brak. */
		private TextIndex next;
		
		/**
		 * Tworzy iterator rozpoznający znaczniki ${...} we frazie.
		 * @param phrase fraza, w której rozpoznawane będą zmienne.
		 */
		public VariablesIterator(String phrase) {
			this.phrase = phrase;
			currentPosition = 0;
			findNext();
		}
		
		public boolean hasNext() {
			// The constructor and next() look one marker ahead, so this only checks the cached
			// one.
			return next != null;	
		}
		
		public TextIndex next() {
			TextIndex result = next;
			findNext();
			return result;
		}
		
		public void remove() {
          throw new UnsupportedOperationException();
		}
		
		/**
		 * Wyszukuje następny znacznik.
		 */
		private void findNext() {
			// Ustaw znacznik na brak następnego.
			next = null;
			
			do {
				// Rozpoznawanie znacznika.
				if (phrase.substring(currentPosition).startsWith("${")) {
					// Znajdź koniec znacznika.
					int closeIndex = phrase.indexOf('}', currentPosition);
					if (closeIndex == -1)
						throw new IllegalArgumentException("Błędny parametr we frazie: '" + phrase
								+ "' na pozycji: " + currentPosition);
					// The text keeps "${" and "}". For "x in (${a})" this gives "${a}" at position
					// 6.
					String parameterText = phrase.substring(currentPosition,closeIndex + 1);
					next = new TextIndex(parameterText, currentPosition);
					// Dalsze szukanie zaczyna się za znacznikiem zakończenia.
					currentPosition = closeIndex;
				}
				// Moves past the '}' after a match, or one character on otherwise.
				currentPosition++;
			} while (next == null && currentPosition < phrase.length()); 
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			return getClass().getName()+"[phrase="+phrase+"]";
		}
	}
	
	/**
	 * Fragment tekstu wyszukany przez funkcję <code>VariablesIterator</code>
	 */
	protected static class TextIndex {
		/** Tekst wyszukany we frazie. */
		private String text;
		/** Pozycja we frazie, od której zaczyna się wyszukiwany fragment. */
		private int position;
		
		/**
		 * Tworzy zbiór wyszukanego fragmentu i pozycji.
		 * @param text wyszukiwany fragment.
		 * @param position pozycja, w której zaczyna się wyszukiwany fragment.
		 */
		public TextIndex(String text, int position) {
			this.text = text;
			this.position = position;
		}
		
		/**
		 * Zwraca wyszukany fragment.
		 * @return wyszukany fragment.
		 */
		public String getText() {
			return text;
		}
		
		/**
		 * Pozycję, w której zaczyna się wyszukiwany fragment.
		 * @return pozycja, w której zaczyna się wyszukiwany fragment.
		 */
		public int getPosition() {
			return position;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			return "[" + position + "]" + text;
		}
	}

	/**
	 * Wykonuje przykładowe zapytanie złożone na bazie danych i.Net.
	 * @param args url, użytkownik i hasło bazy danych.
	 */
	public static void main(String[] args) throws DatabaseException {
		String queries = 
			"${attr.osf.nzw}=select a.c_id from AttributeTbl a, CodeTbl c where c.c_name='G5OSF' and a.c_code_id=c.c_id and a.c_name='G5NZW';" +
			"${attr.osf.pim}=select a.c_id from AttributeTbl a, CodeTbl c where c.c_name='G5OSF' and a.c_code_id=c.c_id and a.c_name='G5PIM';" +
			"${rel.mlz.m.z}=select cr.c_id from CodeRelationTbl cr, CodeTbl c, RelationDefTbl r where cr.c_code_id=c.c_id " +
			"and c.c_name='G5MLZ' and (r.c_name='G5RMĄŻ'or r.c_name='G5RŻONA') and cr.c_rel_id=r.c_id and cr.c_rel_id=r.c_id;" +
			"${osf}=select o.c_id from ObjectTbl o, ObAttrStringTbl oa1, ObAttrStringTbl oa2 " +
			"         where o.c_id=oa1.c_object_id and oa1.c_attribute_id=(${attr.osf.nzw}) and oa1.c_value like 'kowalski' " +
			"           and o.c_id=oa2.c_object_id and oa2.c_attribute_id=(${attr.osf.pim}) and oa2.c_value like '%';" +
			"${mlz}=select c_object1_id from ObjectInRelTbl " +
			"where c_code_rel_id in (${rel.mlz.m.z}) " +
			"and c_object2_id in (${osf});" +
			"${rel.udw.udz.pod}=select cr.c_id from CodeRelationTbl cr, CodeTbl c, RelationDefTbl r " +
			"where cr.c_code_id=c.c_id " +
			"and (c.c_name='G5UDZ' and r.c_name='G5RPOD'or c.c_name='G5UDW' and r.c_name='G5RPOD') " + 
			"and cr.c_rel_id=r.c_id;" +
			"${udz.udw}=select c_object1_id from ObjectInRelTbl "+
			"            where c_code_rel_id in (${rel.udw.udz.pod}) " +
			"              and c_object2_id in (${osf}, ${mlz});" +
			"${rel.udw.udz.wls.wld}=select cr.c_id from CodeRelationTbl cr, CodeTbl c, RelationDefTbl r " +
			"where cr.c_code_id=c.c_id " +
			"and (c.c_name='G5UDZ' and r.c_name='G5RWŁS'or c.c_name='G5UDW' and r.c_name='G5RWŁD') " + 
			"and cr.c_rel_id=r.c_id;" +
			"${main}=select c_object2_id from ObjectInRelTbl " + 
			"         where c_code_rel_id in (${rel.udw.udz.wls.wld}) " +
			"           and c_object1_id in (${udz.udw})" +
			";";
		
		// Arguments are the URL, user and password in that order.
		Database database = Database.getInstance(args[0], null, args[1], args[2]);
		database.connect();
		QueryHelper qh = new QueryHelper(database, queries);
		qh.execute();
		// Printed after execute, so it shows each subquery with its references already replaced.
		System.err.println(qh.toString());
	}
}
