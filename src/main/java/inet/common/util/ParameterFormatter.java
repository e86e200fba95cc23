package inet.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * A class used to format messages with parameters. Uses a templates to determinate a place for each
 * parameter in a result string.
 * <p/>
 * Default format template is <code>[%l] %M\n</code> and forms like:
 * <code>[%l] %M\n%CT\n</code> are supported.
 *
 */
public class ParameterFormatter extends Formatter {
    /**
     * Use this template when the log record hasn't any exception info.
     */
    protected String formatTemplate;

    /**
     * A template used only when the log record has exception info.
     */
    protected String thrownFormatTemplate;

    /**
     * Default constructor.
     */
    public ParameterFormatter() {
        this("[%l] %M\n");
    }

    /**
     * Create the parameters formatter with default template used also when the recorded object
     * contains some exception.
     *
     * @param formatTemplate A template used in case a log record hasn't exceptions.
     */
    public ParameterFormatter(String formatTemplate) {
        this(formatTemplate, null);
    }

    /**
     * Create the parameters formatter.
     *
     * @param formatTemplate         A template used in case the log record hasn't any exception info.
     * @param thrownFormatTemplate   A template used in other case.
     */
    public ParameterFormatter(String formatTemplate, String thrownFormatTemplate) {
        this.formatTemplate = formatTemplate;
        this.thrownFormatTemplate = thrownFormatTemplate;
    }

    /**
     * Format a given log record.
     *
     * @param record The log record to format.
     * @return A formatted output.
     */
    public String format(LogRecord record) {
        String result = null;

        if (record.getThrown() != null && thrownFormatTemplate != null) {
            result = doFormat(record, thrownFormatTemplate);
        } else {
            result = doFormat(record, formatTemplate);
        }

        return result;
    }

    /**
     * Create a output used to a given format.
     *
     * @param record The log record to format.
     * @param formatString A format template.
     * @return A formatted output.
     */
    protected String doFormat(LogRecord record, String formatString) {
        StringBuffer result = new StringBuffer();

        for (int index = 0; index < formatString.length(); index++) {
            char c = formatString.charAt(index);

            if (c == '%') {
                if (index < formatString.length() - 1) {
                    char nextC = formatString.charAt(index + 1);

                    switch (nextC) {
                        // Parameter.
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            result.append(formatParameter(record.getParameters(), nextC - '0'));

                            break;

                        // Level.
                        case 'l':
                            result.append(String.valueOf(record.getLevel().intValue()));
                            break;

                        // Level name.
                        case 'L':
                            result.append(record.getLevel().getLocalizedName());
                            break;

                        // Calling class name.
                        case 'c':
                            result.append(record.getSourceClassName());
                            break;

                        // Method name.
                        case 'm':
                            result.append(record.getSourceMethodName());
                            break;

                        // Message.
                        case 'M':
                            result.append(formatMessage(record));
                            break;

                        // Record stamp.
                        case 's':
                            result.append(String.valueOf(record.getMillis()));
                            break;

                        // Record generation date.
                        case 'd':
                            result.append(formatDate(record.getMillis()));
                            break;

                        // Thread ID number.
                        case 'i':
                            result.append(String.valueOf(record.getThreadID()));
                            break;

                        // Record number.
                        case 'n':
                            result.append(String.valueOf(record.getSequenceNumber()));

                            break;

                        // Query.
                        case 'q':
                            if (record.getThrown() != null) {
                                Throwable thrown = record.getThrown();
                                if (thrown instanceof CommonException) {
                                    CommonException ce = (CommonException)thrown;
                                    if (ce.getQuery() != null)
                                        result.append('\n' + ce.getQuery() + '\n');
                                }
                            }

                            break;

                        // Thrown exception discription.
                        case 't':
                            if (record.getThrown() != null)
                                result.append(record.getThrown().toString());

                            break;

                        // Thrown exception stack trace.
                        case 'T':
                            if (record.getThrown() != null)
                                result.append(formatStackTrace(record.getThrown()));

                            break;

                        // A cause of record exception.
                        case 'C':
                            if (index < formatString.length() - 2) {
                                char next2c = formatString.charAt(index + 2);
                                Throwable thrown = record.getThrown();

                                if (thrown != null && thrown instanceof CommonException) {
                                    CommonException aae = (CommonException)thrown;

                                    if (aae.getCauser() != null) {
                                        if (next2c == 't') {
                                            result.append(aae.getCauser().toString());
                                        } else if (next2c == 'T') {
                                            result.append(formatStackTrace(aae.getCauser()));
                                        }
                                    }
                                }

                                index++;
                            }

                            break;

                        // Percent char.
                        case '%':
                            result.append('%');
                            break;
                    }

                    index++;
                }
            } else {
                result.append(c);
            }
        }

        return result.toString();
    }

    /**
     * Get internal date and format according to the Locale.
     *
     * @param dateMillis Date in millis.
     * @return A date value stored in a locale representation.
     */
    protected String formatDate(long dateMillis) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
        StringBuffer result = new StringBuffer();
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(dateMillis);

        dateFormat.format(calendar.getTime(), result, new FieldPosition(0));
        result.append(' ');
        timeFormat.format(calendar.getTime(), result, new FieldPosition(0));

        return result.toString();
    }

    /**
     * Get a pretty representation of an error stack trace.
     *
     * @param thrown Throwable to format.
     * @return A stack trace printed into a string.
     */
    protected String formatStackTrace(Throwable thrown) {
        StringWriter stringWriter = new StringWriter();
        String result = null;

        thrown.printStackTrace(new PrintWriter(stringWriter));
        result = stringWriter.toString();

        return result;
    }

    /**
     * Get a pretty representation of a given parameter
     *
     * @param parameters The parameters array.
     * @param index      Parameter's index in the array.
     * @return A parameter's value.
     */
    protected String formatParameter(Object[] parameters, int index) {
        String result = null;

        if (parameters != null && (0 <= index) && (index < parameters.length)) {
            Object object = parameters[index];
            result = String.valueOf(object);
        } else {
            result = "-";
        }

        return result;
    }
}
