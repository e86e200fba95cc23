-- Funkcje i procedury wspolne bazy i.Net (MySQL/MariaDB).
-- Polecenia sa rozdzielone znakiem dolara (skrypt wykonywany jako jeden batch).
drop procedure if exists updateJWCHROrder
$
-- Porzadkuje wpisy slownikow atrybutow JWCHR kodow G5UDZ i G5UDW wedlug wartosci
create procedure updateJWCHROrder()
begin
  set @jwchrOrder = 0;
  update DictionaryEntryTbl set c_order = (@jwchrOrder := @jwchrOrder + 1)
    where c_dict_def_id in (select a.c_dict_def_id from AttributeTbl a, CodeTbl c
      where a.c_code_id = c.c_id and c.c_name in ('G5UDZ', 'G5UDW') and a.c_name = 'JWCHR')
    order by c_dict_def_id, c_value;
end
$
