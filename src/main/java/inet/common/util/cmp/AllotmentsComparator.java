package inet.common.util.cmp;

public class AllotmentsComparator extends SegmentComparator {

    //ustalam ciag separatorow ktorymi rozdzielam
    public AllotmentsComparator() {
        super(new char[]{'.', '/'});
    }
}
