package inet.admin.impexp;

import inet.admin.util.AdminAppException;

import java.util.Properties;

public class TangoObjectCounter extends ObjectsCounter implements TangoObjectProcessor
{

    @Override
    public void processOptions(Properties properties) throws AdminAppException
    {
        // opcje nie są potrzebne do zliczania obiektów
    }

}
