package inet.common.util.cmp;

public class KergComparator extends SegmentComparator {

    //ustalam ciag separatorow ktorymi rozdzielam
    public KergComparator() {
        super(new char[]{' ', '.', '/', '-'});
    }
}
