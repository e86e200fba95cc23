-- Slowniki linii, symboli i wypelnien (nowe nazwy dopisuje import GEO-INFO V)
insert into LineTbl(c_id, c_name, c_desc) values(1, 'ciagla', 'Linia ciagla');
insert into LineTbl(c_id, c_name, c_desc) values(2, 'kreskowa', 'Linia kreskowa');
insert into LineTbl(c_id, c_name, c_desc) values(3, 'kropkowa', 'Linia kropkowa');
insert into LineTbl(c_id, c_name, c_desc) values(4, 'kreska-kropka', 'Linia kreska-kropka');
insert into SymbolTbl(c_id, c_name, c_desc) values(1, 'punkt', 'Punkt');
insert into HatchTbl(c_id, c_name, c_desc) values(1, 'pelne', 'Wypelnienie pelne');
